/*
 * Holds one local contact's email, nickname and mobile number together with two Integer flags and
 * a first-item marker, and can go through Java serialization. Sorting goes through compareTo,
 * which converts each nickname with TextUtils.getFirstSpell and puts letter-initial spellings
 * ahead of all others.
 */
package com.ralnoren.dkl.bean.contact;

import android.support.annotation.NonNull;

import com.ralnoren.dkl.utils.TextUtils;

import java.io.Serializable;

/**
 * @Purpose 本地联系人字段
 */

public class LocalContactBean implements Serializable, Comparable<LocalContactBean> {
    private String email;
    private String nickname;
    private String mobile;

    private Integer is_friend; // 是否是好友
    private Integer is_user;  // 是否已注册

    /**
     * A Boolean wrapper, so setFirst(null) is accepted and getFirst then returns null; it starts
     * as false.
     */
    private Boolean isFirst = false;


    public Integer getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(Integer is_friend) {
        this.is_friend = is_friend;
    }

    public Integer getIs_user() {
        return is_user;
    }

    public void setIs_user(Integer is_user) {
        this.is_user = is_user;
    }

    public void setFirst(Boolean first) {
        isFirst = first;
    }

    public Boolean getFirst() {
        return isFirst;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Contacts whose first-spelling starts with A–Z sort before the rest. When both start with a
     * letter, or neither does, the full spellings are compared with String.compareTo.
     */
    @Override
    public int compareTo(@NonNull LocalContactBean o) {
        // getFirstSpell must return a non-empty string for both nicknames, since charAt(0) follows
        // directly.
        String mySpellOne = TextUtils.getFirstSpell(getNickname());
        String mySpellTwo = TextUtils.getFirstSpell(o.getNickname());
        char charOne = mySpellOne.toUpperCase().charAt(0);
        char charTwo = mySpellTwo.toUpperCase().charAt(0);

        // Upper-casing only picks the branch; the comparison itself uses the spellings as
        // returned, so case still counts: "Abd" sorts before "abc" because 'A' (65) is below 'a'
        // (97).
        if (charOne >= 'A' && charOne <= 'Z') {
            if (charTwo >= 'A' && charTwo <= 'Z') {
                return mySpellOne.compareTo(mySpellTwo);
            } else {
                return -1;
            }
        } else {
            return (charTwo >= 'A' && charTwo <= 'Z') ? 1 : mySpellOne.compareTo(mySpellTwo);
        }
    }
}
