/*
 * Holds one insured customer's registration data: personal and identity details, the product and
 * class taken, payment amount and frequency, picture fields, and optional weather index, rearing,
 * next-of-kin and account sections. As a data class, its equality, hashing, copy and string form
 * come from all twenty-five primary-constructor properties. Each secondary constructor delegates
 * to the primary one and fills in what it leaves out. None of them accepts account details, so
 * they always set that section to null; rearing details stay null unless passed, and amount
 * becomes 0.0 when omitted. Every property is a var, so an instance can be filled in or changed
 * after construction.
 */
package com.solrelor.insureyo.model

/**
 * amount defaults to 0.0 but may be null. rearing_details and account_details default to null, but
 * next_of_kin sits between them with no default, so a positional call must still pass next_of_kin
 * after rearing_details, or use named arguments.
 */
data class CustomerProfile(
        var id:Long?,
        var financial_company_id: Long,
        var surname:String,
        var first_name:String,
        var title:String,
        var gender:String,
        var phone_number:String,
        var identification_no:String,
        var identification_type:String,
        var dob: String,
        var nationality: String,
        var residential_address: String,
        var po_box: String,
        var occupation: String,
        var place_of_work: String,
        var product_id:Long,
        var class_id: Long ,
        var amount: Double? = 0.0,
        var frequency: String,

        var profile_pic: String?,
        var identification_pic: String?,

        var weather_index_details: WeatherIndexDetailsRequest?,
        var rearing_details: RearingDetailsRequest? = null,

        var next_of_kin: NextOfKinData?,
        var account_details: AccountDetailsData? = null
){
    /**
     * Builds a blank profile: id null, both company and product/class ids zero, and every String
     * empty, including the two picture fields. All nested sections are null. amount is passed
     * explicitly as null here, so it does not take the 0.0 default.
     */
    constructor(): this(null,0,
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", 0,0,null,"",
            "", "", null, null,null)
    /**
     * Takes the primary order minus rearing_details and account_details, both set to null. Note
     * that the 23rd argument here is next_of_kin, whereas in the primary constructor that position
     * is rearing_details.
     */
    constructor(id: Long?,
                financial_company_id: Long,
                surname: String,
                first_name: String,
                title: String,
                gender: String,
                phone_number:String,
                identification_no:String,
                identification_type: String,
                dob: String,
                nationality: String,
                residential_address: String,
                po_box: String,
                occupation: String,
                place_of_work: String,
                product_id: Long ,
                class_id: Long ,
                amount: Double?,
                frequency: String,
                profile_pic: String?,
                identification_pic: String?,
                weather_index_details: WeatherIndexDetailsRequest?,
                next_of_kin: NextOfKinData? ): this(  id,
            financial_company_id,surname,
            first_name,title, gender,
            phone_number,
            identification_no,
            identification_type,dob,
            nationality, residential_address, po_box,
            occupation, place_of_work, product_id,
            class_id,amount,frequency, profile_pic,
            identification_pic,weather_index_details, null,next_of_kin,null)

    /**
     * Accepts every primary field except account_details, which is set to null. The argument order
     * matches the primary constructor exactly up to next_of_kin.
     */
    constructor(id: Long?,
                financial_company_id: Long,
                surname: String,
                first_name: String,
                title: String,
                gender: String,
                phone_number:String,
                identification_no:String,
                identification_type: String,
                dob: String,
                nationality: String,
                residential_address: String,
                po_box: String,
                occupation: String,
                place_of_work: String,
                product_id: Long ,
                class_id: Long ,
                amount: Double?,
                frequency: String,
                profile_pic: String?,
                identification_pic: String?,
                weather_index_details: WeatherIndexDetailsRequest?,
                rearing_details: RearingDetailsRequest?,
                next_of_kin: NextOfKinData? ): this(  id,
            financial_company_id,surname,
            first_name,title, gender,
            phone_number,
            identification_no,
            identification_type,dob,
            nationality, residential_address, po_box,
            occupation, place_of_work, product_id,
            class_id,amount,frequency, profile_pic,
            identification_pic,weather_index_details,rearing_details,next_of_kin,null)

    /**
     * Leaves out amount and passes 0.0 in its place, so amount is never null through this path. A
     * 22-argument call lands here, while 23 arguments with an amount land on the constructor above
     * that also takes no rearing details. Rearing and account details both become null.
     */
    constructor(id: Long?,
                financial_company_id: Long,
                surname: String,
                first_name: String,
                title: String,
                gender: String,
                phone_number:String,
                identification_no:String,
                identification_type: String,
                dob: String,
                nationality: String,
                residential_address: String,
                po_box: String,
                occupation: String,
                place_of_work: String,
                product_id: Long ,
                class_id: Long ,
                frequency: String,
                profile_pic: String?,
                identification_pic: String?,
                weather_index_details: WeatherIndexDetailsRequest?,
                next_of_kin: NextOfKinData? ): this(  id,
            financial_company_id,surname,
            first_name,title, gender,
            phone_number,
            identification_no,
            identification_type,dob,
            nationality, residential_address, po_box,
            occupation, place_of_work, product_id,
            class_id,0.0,frequency, profile_pic,
            identification_pic,weather_index_details, null,next_of_kin,null)
}
