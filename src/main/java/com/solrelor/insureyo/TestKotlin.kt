/*
 * An activity that only displays the activity_test_kotlin layout.
 */
package com.solrelor.insureyo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TestKotlin : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_kotlin)
    }
}
