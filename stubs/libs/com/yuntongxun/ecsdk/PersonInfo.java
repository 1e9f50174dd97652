/*
 * Stand-in for the IM SDK's PersonInfo (com.yuntongxun.ecsdk; see ECDevice): the user's profile,
 * of which only the nickname is kept; it names the sender of a message that carries no nickname.
 */
package com.yuntongxun.ecsdk;

public class PersonInfo {
    String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
