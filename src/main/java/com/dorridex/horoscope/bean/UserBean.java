package com.dorridex.horoscope.bean;

/**
 * The user's profile, stored as JSON under key_user_info. The birthday reads yyyy-MM-dd and the
 * gender is "male" or "female".
 */
public class UserBean {
    public String name;
    public String birthday;
    public String gender;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
