/*
 * Holds independent app helpers for logging, toast and snackbar messages, premium arithmetic that
 * builds PremiumPayable values, and phone numbers normalised to a 256 prefix. It also loads
 * districts from a bundled JSON resource and formats currency and images. validatePhoneNumber
 * depends on formatMobileNumber. The two premium functions share the same deduction and levy
 * steps.
 */
package com.solrelor.insureyo.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrelor.insureyo.R
import com.solrelor.insureyo.model.District
import com.solrelor.insureyo.model.PremiumPayable

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.text.DecimalFormat

const val baseUrl = "https://api.app-host.example"

fun logApp(message: String) {
    Log.d("INSURE_YO", message)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Example: loanAmount 1,000,000, rate 0.02 and premiumPercentage 10 give premiumToBePaid 20000, a
 * deduction of 2000, trainingLevy 100, netBasicPremium 18000 and netPremiumPayable 18100.
 */
fun calculatePremium(
    loanAmount: Double,
    rate: Double,
    premiumPercentage: Double? = 0.0
): PremiumPayable {
    val outputPremium: Double
    val commission: Double
    val buyBack: Int
    val premiumPayable: Double
    // A null premiumPercentage is not equal to 0.0, so it reaches the !! below and throws. toInt
    // truncates the deduction toward zero.
    buyBack = if (premiumPercentage == 0.0) {
        0
    } else {
        ((premiumPercentage!! / 100) * (loanAmount * rate)).toInt()
    }

    outputPremium = (loanAmount * rate)
    val feePercentage = 0.5
    commission = ((feePercentage / 100) * (loanAmount * rate))
    // The gross premium and the deduction are both whole numbers before subtracting, so
    // premiumPayable has no fraction. The levy above is 0.5 percent of the gross premium.
    premiumPayable = (outputPremium.toInt() - buyBack).toDouble()

    // netBasicPremium receives premiumPayable, which is the premium after the deduction.
    return PremiumPayable(
        premiumToBePaid = outputPremium,
        netBasicPremium = premiumPayable,
        trainingLevy = commission,
        netPremiumPayable = (premiumPayable + commission),
        0.0
    )
}

/**
 * Same arithmetic as calculatePremium, but the insured value is totalAcres * yieldPerAcre *
 * pricePerItem, and it is returned as the last field. Example: 10 acres, 20 per acre and price 500
 * give value 100000. Rate 0.05 gives 5000. A 10 percent deduction is 500 and the levy is 25, so
 * netBasicPremium is 4500 and netPremiumPayable is 4525.
 */
fun calculateExpectYieldPremium(
    totalAcres: Double,
    yieldPerAcre: Double,
    pricePerItem: Double,
    rate: Double,
    premiumPercentage: Double? = 0.0
): PremiumPayable {
    val outputPremium: Double
    val commission: Double
    val value: Double
    val buyBack: Int
    val premiumPayable: Double
    value = totalAcres * yieldPerAcre * pricePerItem

    buyBack = if (premiumPercentage == 0.0) {
        0
    } else {
        ((premiumPercentage!! / 100) * (value * rate)).toInt()
    }

    outputPremium = (value * rate)
    val feePercentage = 0.5
    commission = ((feePercentage / 100) * outputPremium)
    premiumPayable = (outputPremium.toInt() - buyBack).toDouble()

    return PremiumPayable(
        premiumToBePaid = outputPremium,
        netBasicPremium = premiumPayable,
        trainingLevy = commission,
        netPremiumPayable = (premiumPayable + commission),
        value
    )
}

/**
 * Empty input fails first. Otherwise the normalised number must be 12 characters: 0712345678 and
 * 712345678 both become 256712345678 and pass.
 */
fun validatePhoneNumber(phone: String): Boolean {
    return phone.isNotEmpty() && formatMobileNumber(phone).length == 12
}

fun formatMobileNumber(phone: String): String {
    if (phone.startsWith("256")) return phone
    // A leading 7 gets 256 prepended. In every other case the first 0 in the string, wherever it
    // is, becomes 256, and a string with no 0 is returned as is.
    return if (phone.startsWith("7")) {
        "256$phone"
    } else phone.replaceFirst("0", "256")
}

fun getPath(context: Context, uri: Uri): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    // Returns null when the resolver gives no cursor. A missing DATA column throws in the next
    // line; use closes the cursor either way.
    val cursor: Cursor = context.contentResolver.query(uri, projection, null, null, null) ?: return null
    return cursor.use {
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        cursor.getString(column_index)
    }
}

fun AppCompatActivity.showSnackBar(message: String) {
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
}

fun getDistricts(context: Context): List<District> {
    val inputStream = context.resources.openRawResource(R.raw.ug)
    val writer = StringWriter()
    val buffer = CharArray(1024)
    // use closes the stream even if reading fails; the text is copied in 1024-character chunks
    // until read returns -1.
    inputStream.use { stream ->
        val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var n: Int
        while (reader.read(buffer).also { n = it } != -1) {
            writer.write(buffer, 0, n)
        }
    }
    val jsonString = writer.toString()
    // The anonymous TypeToken subclass keeps the List<District> element type at runtime, so Gson
    // builds District objects rather than generic maps.
    val type = object : TypeToken<List<District>>() {}.type
    return Gson().fromJson(jsonString, type)
}

fun currencyFormat(amount: String): String {
    val formatter = DecimalFormat("###,###,##0.00")
    return formatter.format(amount.toDouble())
}

fun encodeImage(bm: Bitmap): String {
    val baos = ByteArrayOutputStream()
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val b = baos.toByteArray()
    // Base64.DEFAULT wraps the output with line breaks; the JPEG above is written at quality 100.
    return Base64.encodeToString(b, Base64.DEFAULT)
}
