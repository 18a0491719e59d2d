/*
 * Holds one mutable record of a farmer's location, crop, loan, premium and insured-value figures.
 * Every property has a default, so a record can be created empty and filled in field by field.
 */
package com.solrelor.insureyo.model

data class WeatherIndexDetailsRequest(
    var district_of_farmer: String = "",
    var sub_county: String = "",
    var parish: String = "",
    var village: String = "",
    var crop_planted: String = "",
    var size_of_garden: Double = 0.0,
    var loan_amount: Double? = 0.0,
    var loan_period: String? = "",
    var loan_date: String? = "",
    var premium_to_be_paid: Double = 0.0,
    var net_basic_premium: Double = 0.0,
    var training_levy: Double = 0.0,
    var net_premium_payable: Double = 0.0,
    var index_type: String = "loan_amount",
    var planting_date: String? = "",
    var item_measurement: String? = "",
    var yield_per_acre: Double? = 0.0,
    var price_per_item_measurement: Double? = 0.0,
    var total_items: Double? = 0.0,
    var value_to_be_insured: Double? = 0.0,
    var preferred_insurance: String? = "",
)
