/*
 * Holds a policy's int id and number string so it can be passed between Android components as a
 * Parcelable. writeToParcel writes id then number, and the Parcel constructor reads them back in
 * that same order.
 */
package com.solrelor.insureyo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApprovedPolicy implements Parcelable {

    int id;
    String number;

    public ApprovedPolicy(){}


    public ApprovedPolicy(int id, String number) {
        this.id = id;
        this.number = number;
    }
    /**
     * The reads must follow the write order in writeToParcel; reading in any other order would
     * give the fields wrong values.
     */
    protected ApprovedPolicy(Parcel in) {
        id = in.readInt();
        number = in.readString();
    }

    public static final Creator<ApprovedPolicy> CREATOR = new Creator<ApprovedPolicy>() {
        @Override
        public ApprovedPolicy createFromParcel(Parcel in) {
            return new ApprovedPolicy(in);
        }

        @Override
        public ApprovedPolicy[] newArray(int size) {
            return new ApprovedPolicy[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
    }
}
