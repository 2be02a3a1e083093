/*
 * Drives the account and team calls of RetrofitService against the backend that WithStubs
 * provides, checking each answer's success flag and fields. The account test runs as one sequence,
 * since later steps use the user id, name and password set by earlier ones.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvovex.cricketleague.ModelClasses.RegisterModel;
import com.elvovex.cricketleague.ModelClasses.TeamDetailModel;
import com.elvovex.cricketleague.ModelClasses.UserDetailModel;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;

public class AccountAndTeamsTest extends WithStubs {

    /**
     * Accepts any RegisterModel subtype, such as LoginModel, and returns the first JSON_DATA
     * entry; a null body or an empty list fails the test with an exception.
     */
    private static UserDetailModel answer(Call<? extends RegisterModel> call) throws IOException {
        return call.execute().body().getJsonData().get(0);
    }

    /**
     * Wraps a string as a text/plain part for the multipart calls.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void accountCallsRegisterLogInReadAndUpdateTheProfileLogOutAndChangeThePassword() throws IOException {
        RetrofitService service = ApiBaseUrl.getClient().create(RetrofitService.class);
        UserDetailModel asha = answer(service.userRegister("Asha Patel", "asha@example.com", "bat4life", "9123456780", "", ""));
        assertEquals("1", asha.getSuccess());
        assertEquals("Asha Patel", asha.getUserName());
        // Registering an email that is already taken answers with success "0".
        assertEquals("0", answer(service.userRegister("Again", "asha@example.com", "x", "1", "", "")).getSuccess());

        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageurl", "dev.png", RequestBody.create(MediaType.parse("image/png"), image));
        UserDetailModel dev = answer(service.userRegisterWithImage(text("Dev Singh"), text("dev@example.com"), text("spin"), text("9000000001"), text(""), photo));
        assertEquals("1", dev.getSuccess());
        assertEquals("dev@example.com", dev.getEmail());
        // Downloads the stored image from the returned address and compares it byte for byte with
        // the upload.
        byte[] kept = new OkHttpClient().newCall(new Request.Builder().url(dev.getUserImage()).build()).execute().body().bytes();
        assertArrayEquals(image, kept);

        UserDetailModel login = answer(service.userLogin("asha@example.com", "bat4life"));
        assertEquals("1", login.getSuccess());
        assertEquals(asha.getUserId(), login.getUserId());
        assertEquals("0", answer(service.userLogin("asha@example.com", "wrong")).getSuccess());
        assertEquals("0", answer(service.userLogin("nobody@example.com", "bat4life")).getSuccess());

        // Empty strings leave fields as they were: the profile read below keeps the registered
        // phone, and the image update sent with an empty name keeps the new name.
        assertEquals("1", answer(service.userProfileUpdate(asha.getUserId(), "Asha P.", "", "", "")).getSuccess());
        MultipartBody.Part newPhoto = MultipartBody.Part.createFormData("imageurl", "asha.png", RequestBody.create(MediaType.parse("image/png"), image));
        assertEquals("1", answer(service.userProfileUpdateWithImage(text(asha.getUserId()), text(""), text(""), text(""), newPhoto)).getSuccess());
        UserDetailModel profile = answer(service.userProfile(asha.getUserId()));
        assertEquals("Asha P.", profile.getUserName());
        assertEquals("9123456780", profile.getPhone());
        // The stored image address ends with the uploaded part's file name.
        assertTrue(profile.getUserImage().endsWith("asha.png"));

        assertEquals("1", answer(service.userLogout(asha.getUserId())).getSuccess());
        // The arguments are new password, current password and user id. A wrong current password
        // answers "0", and after the change the new password logs in.
        assertEquals("0", answer(service.changePassword("new", "wrong", asha.getUserId())).getSuccess());
        assertEquals("1", answer(service.changePassword("new", "bat4life", asha.getUserId())).getSuccess());
        assertEquals("1", answer(service.userLogin("asha@example.com", "new")).getSuccess());
    }

    @Test
    public void teamsCallListsTheTeams() throws IOException {
        List<TeamDetailModel> teams = ApiBaseUrl.getClient().create(RetrofitService.class).getTeams().execute().body().getJsonData();
        // The backend lists six teams, and the fourth team's image comes back as a full address
        // under the backend's base URL.
        assertEquals(6, teams.size());
        assertEquals("India", teams.get(0).gettName());
        assertEquals(backend.url() + "images/sa.png", teams.get(3).gettImage());
    }
}
