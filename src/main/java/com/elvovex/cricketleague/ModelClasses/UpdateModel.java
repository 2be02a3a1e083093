package com.elvovex.cricketleague.ModelClasses;

// the same JSON_DATA answer as a registration: the success flag, the message and (but for an update) the user
public class UpdateModel extends RegisterModel {
}
