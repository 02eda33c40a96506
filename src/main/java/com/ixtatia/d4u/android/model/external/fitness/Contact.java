/*
 * Contact details stored in Realm. The int primary key is not part of the parsed data:
 * prepareForRealm computes it from the four text fields plus a base number that the caller
 * supplies.
 */
package com.ixtatia.d4u.android.model.external.fitness;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Contact extends RealmObject implements RealmPrepareable {

    String info;
    String phone;
    String phoneAlt;
    String email;

    @PrimaryKey
    int id;

    public Contact() {
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneAlt() {
        return phoneAlt;
    }

    public void setPhoneAlt(String phoneAlt) {
        this.phoneAlt = phoneAlt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // At least one number must be passed, otherwise integers[0] throws. The int sum wraps on
        // overflow, and two contacts with equal fields and the same base number get the same id.
        setId(integers[0] + RealmUtil.createKey(info, phone, phoneAlt, email));
    }

}
