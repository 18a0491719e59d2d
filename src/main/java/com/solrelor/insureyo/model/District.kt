/*
 * Holds one city record, with its coordinates and population counts kept as Strings rather than
 * numbers.
 */
package com.solrelor.insureyo.model

data class District(
    val city: String,
    val lat: String,
    val lng: String,
    val country: String,
    val iso2: String,
    val admin_name: String,
    val capital: String,
    val population: String,
    val population_proper: String
)
