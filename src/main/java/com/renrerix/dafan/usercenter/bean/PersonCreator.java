/*
 * A Parcelable.Creator for Person. createFromParcel reads one through Person's Parcel constructor,
 * and newArray allocates a Person array of the given length.
 */
package com.renrerix.dafan.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds persons through the protected Parcel constructor.
 */
final class PersonCreator implements Parcelable.Creator<Person> {

    @Override
    public Person createFromParcel(Parcel source) {
        return new Person(source);
    }

    @Override
    public Person[] newArray(int size) {
        return new Person[size];
    }
}
