/*
 * Entity for the Member table: each of its 36 fields maps to a column of the same name, with the
 * long id as the key, the ints stored as NOT NULL integers and the Strings as nullable text. A row
 * is first added with cacheMember, whose returned rowid is the id SQLite gave it. cacheNextOfKin
 * and cacheAccount later rewrite that row, matched by id. Room fills a Member read back through
 * the no-arg constructor and the setters, so each persisted field needs a getter and setter pair.
 */
package com.solrelor.insureyo.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A customer kept in the Member table while offline, with their next of kin and bank account.
 * An id of 0 lets SQLite assign a new one on insert.
 */
@Entity
public class Member {

    /**
     * A long, to match the 64-bit rowid that cacheMember returns; 0 before insert takes a new id,
     * while an id already in the table makes cacheMember fail, because its insert has no REPLACE
     * strategy.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * A primitive int, so the column is NOT NULL and an unset value is stored as 0 rather than
     * null; the same holds for every int field below.
     */
    private int financial_company_id;
    private String surname;
    private String first_name;
    private String title;
    private String gender;
    private String phone_number;
    /**
     * Identification number and type are kept as free text; nothing here checks them against
     * IDType's choices.
     */
    private String identification_no;
    private String identification_type;
    /**
     * Plain text, so SQL ordering on dob follows string order, not date order.
     */
    private String dob;
    private String nationality;
    private String residential_address;
    private String po_box;
    private String occupation;
    private String place_of_work;
    /**
     * No foreign key ties this to the Product table, so an id missing there is still stored.
     */
    private int product_id;
    private int class_id;
    private int amount;
    private String frequency;
    private int userId;
    /**
     * Unlike id, this is an ordinary column: nothing fills it in on insert, so it stays 0 unless
     * set.
     */
    private int memberId;
    private String profilePic;
    private String identificationPic;
    /**
     * The next_ fields are written by cacheNextOfKin, an update that rewrites every column of the
     * matched row, so the Member passed must still carry the other fields, or they are overwritten
     * with its values, including nulls and zeros.
     */
    private String next_surname;
    private String next_first_name;
    private String next_gender;
    private String next_phone;
    private String next_residential_address;
    private String next_pobox;
    /**
     * Text, unlike the int customer_id, so it may be null where customer_id cannot.
     */
    private String next_customer_id;
    private String next_relationship;
    /**
     * Written by cacheAccount, which, like cacheNextOfKin, updates the whole row matched by id.
     */
    private String account_no;
    private String account_name;
    private String branch_name;
    private int customer_id;
    private int bank_id;

    /**
     * Leaves id 0, every int 0 and every String null until the setters run.
     */
    public Member() {
    }

    public long getId() {
        return id;
    }

    /**
     * Set this to the value cacheMember returned before calling cacheNextOfKin or cacheAccount;
     * with id 0 their update matches no row, since inserts never store 0 as an id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getFinancial_company_id() {
        return financial_company_id;
    }

    public void setFinancial_company_id(int financial_company_id) {
        this.financial_company_id = financial_company_id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getIdentification_no() {
        return identification_no;
    }

    public void setIdentification_no(String identification_no) {
        this.identification_no = identification_no;
    }

    public String getIdentification_type() {
        return identification_type;
    }

    public void setIdentification_type(String identification_type) {
        this.identification_type = identification_type;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getPo_box() {
        return po_box;
    }

    public void setPo_box(String po_box) {
        this.po_box = po_box;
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

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * An int, so the stored amount has no fractional part.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getIdentificationPic() {
        return identificationPic;
    }

    public void setIdentificationPic(String identificationPic) {
        this.identificationPic = identificationPic;
    }

    public String getNext_surname() {
        return next_surname;
    }

    public void setNext_surname(String next_surname) {
        this.next_surname = next_surname;
    }

    public String getNext_first_name() {
        return next_first_name;
    }

    public void setNext_first_name(String next_first_name) {
        this.next_first_name = next_first_name;
    }

    public String getNext_gender() {
        return next_gender;
    }

    public void setNext_gender(String next_gender) {
        this.next_gender = next_gender;
    }

    public String getNext_phone() {
        return next_phone;
    }

    public void setNext_phone(String next_phone) {
        this.next_phone = next_phone;
    }

    public String getNext_residential_address() {
        return next_residential_address;
    }

    public void setNext_residential_address(String next_residential_address) {
        this.next_residential_address = next_residential_address;
    }

    public String getNext_pobox() {
        return next_pobox;
    }

    public void setNext_pobox(String next_pobox) {
        this.next_pobox = next_pobox;
    }

    public String getNext_customer_id() {
        return next_customer_id;
    }

    public void setNext_customer_id(String next_customer_id) {
        this.next_customer_id = next_customer_id;
    }

    public String getNext_relationship() {
        return next_relationship;
    }

    public void setNext_relationship(String next_relationship) {
        this.next_relationship = next_relationship;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }
}
