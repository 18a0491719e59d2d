/*
 * Shows the signed-in user's name, email, phone and account type, all read from PrefManager, and
 * lets the user close the screen or log out.
 */
package com.solrelor.insureyo

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrelor.insureyo.data.PrefManager
import com.solrelor.insureyo.databinding.ActivityUserProfileBinding
import com.solrelor.insureyo.util.logApp

class UserProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefManager = PrefManager(applicationContext)
        logApp("${prefManager.userFName} ${prefManager.userLName}")
        binding.name.setText("${prefManager.userFName} ${prefManager.userLName}")
        binding.email.setText(prefManager.email)
        binding.phone.setText(prefManager.phone)
        binding.accountType.setText(prefManager.accountType)


        // The menu image only closes this screen.
        binding.menuImg.setOnClickListener{
            finish()
        }

        binding.btnLogout.setOnClickListener {
            prefManager.logout()
            val intent: Intent = Intent(this, LoginActivity::class.java)
            // After logout, these flags start LoginActivity in a new task and clear the existing
            // back stack, so back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
}
