/*
 * Health center record stored in Realm, which owns one Contact and a list of Program entries. Its
 * prepareForRealm computes the center's own int key from city and name. It then hands that key to
 * RealmUtil.prepare, together with the contact and with the programs.
 */
package com.ixtatia.d4u.android.model.external.fitness;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthCenter extends RealmObject implements RealmPrepareable {

    String city;
    String name;
    String address;

    Contact contact;

    RealmList<Program> programs;

    @PrimaryKey
    int id;

    public HealthCenter() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public RealmList<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(RealmList<Program> programs) {
        this.programs = programs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // Any numbers passed in are ignored. The id depends only on city and name, so two centers
        // that share both get the same key.
        setId(RealmUtil.createKey(city, name));

        // This must run after setId, because getId has to return the new key that is passed on
        // here.
        RealmUtil.prepare(contact, getId());
        RealmUtil.prepare(programs, getId());
    }
}
