/*
 * Holds a customer's id and ten text fields with plain getters and setters, and writes them to and
 * reads them from a Parcel. writeToParcel puts the int id first and then the strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, takes them back in that
 * same order. A field added to one of the two must therefore be added at the same position in the
 * other.
 */
package com.solrelor.insureyo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A registered customer as the customers API lists them. Parcelable, so customer lists can travel
 * in a Bundle.
 */
public class Customer implements Parcelable {

    /**
     * 0 until set, since the no-arg constructor leaves it unassigned; every String field likewise
     * starts null.
     */
    private int id;
    private String title;
    private String first_name;
    private String surname;
    private String gender;
    private String phone_number;
    private String email;
    private String nationality;
    private String residential_address;
    private String occupation;
    private String place_of_work;

    public Customer() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Customer(Parcel in) {
        // The int comes first; reading a string here instead would shift every field after it by
        // one.
        id = in.readInt();
        title = in.readString();
        first_name = in.readString();
        surname = in.readString();
        gender = in.readString();
        phone_number = in.readString();
        email = in.readString();
        nationality = in.readString();
        residential_address = in.readString();
        occupation = in.readString();
        place_of_work = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR when it unparcels a Customer, so the name
     * and the public static final modifiers must stay.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new Customer[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getResidential_address() {
        return residential_address;
    }

    public void setResidential_address(String residential_address) {
        this.residential_address = residential_address;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPlace_of_work() {
        return place_of_work;
    }

    public void setPlace_of_work(String place_of_work) {
        this.place_of_work = place_of_work;
    }

    @Override
    public int describeContents() {
        // 0, since no field is a file descriptor that would need the CONTENTS_FILE_DESCRIPTOR
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it again, so unset fields come back
        // null.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(first_name);
        dest.writeString(surname);
        dest.writeString(gender);
        dest.writeString(phone_number);
        dest.writeString(email);
        dest.writeString(nationality);
        dest.writeString(residential_address);
        dest.writeString(occupation);
        dest.writeString(place_of_work);
    }
}
