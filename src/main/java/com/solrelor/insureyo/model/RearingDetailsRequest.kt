/*
 * Holds the location, category and money figures of one rearing record, with every property
 * mutable and defaulting to an empty string or zero.
 */
package com.solrelor.insureyo.model

/**
 * Every property has a default, so an instance can be built with no arguments and filled in
 * afterwards.
 */
data class RearingDetailsRequest(

    var district_of_farmer: String = "",
    var sub_county: String = "",
    var parish: String = "",
    var village: String = "",
    var type: String = "",
    var sub_category: String = "",
    var total_number_of_species: Int = 0,
    var total_kgs_at_maturity: Int = 0,
    var value_of_each_species_on_stocking: Int = 0,
    var value_of_each_species_at_maturity: Int = 0,
    var loan_amount: Int = 0,
    var insurance_rate: Double = 0.0,
    var total_amount_premium: Double = 0.0,
    var total_value_at_maturity: Double = 0.0,


)
