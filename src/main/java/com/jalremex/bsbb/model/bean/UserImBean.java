/*
 * Carries an IM response: a list of user profiles (id, phone, nick, gender, avatar) and a userSig
 * string. HttpApi returns it from both getImUserSig and getUserImInfo.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserImBean implements Serializable {
    /**
     * list : [{"id":0,"nick":"string","gender":0,"avatar":"string"}]
     * userSig : string
     */

    public List<UserProfile> list;
    public String userSig;

    public class UserProfile implements Serializable {
        /**
         * id : 0
         * nick : string
         * gender : 0
         * avatar : string
         */

        public long id;
        public String phone;
        public String nick;
        public int gender = 0;
        public String avatar;
    }
}
