/*
 * Collects a new customer's details through a vertical stepper form whose steps depend on the
 * product and class chosen in ProductSelectionActivity, read back from the intent extras. Personal
 * information comes first, then the weather index or rearing step when its flag is set, then
 * profile photo, ID photo, next of kin and account details. Picked images are decoded, encoded and
 * written into the customer profile request kept in PrefManager, and the matching step is notified
 * through EventBus. Completing the form moves that request into the stored drafts and opens the
 * drafts screen.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.util.UtilKt.logApp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.helper.IsOnline;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.District;
import com.solrelor.insureyo.model.Product;
import com.solrelor.insureyo.model.ProductClass;
import com.solrelor.insureyo.steps.AccountDetails;
import com.solrelor.insureyo.steps.NextOfKin;
import com.solrelor.insureyo.steps.PersonalInfo;
import com.solrelor.insureyo.steps.RearingDetailsView;
import com.solrelor.insureyo.steps.SetIDPhoto;
import com.solrelor.insureyo.steps.SetProfilePhoto;
import com.solrelor.insureyo.steps.WeatherIndexDetails;
import com.solrelor.insureyo.util.UtilKt;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class RegisterCustomer extends AppCompatActivity implements StepperFormListener {

    private VerticalStepperFormView verticalStepperForm;
    ProgressDialog progressDialog;
    /**
     * Defaults to true and is recomputed only when the weather index step is shown; the value is
     * passed to that step's constructor.
     */
    boolean isLoanAmountIndex = true;

    Product selectedProduct;
    ProductClass selectedProductClass;

    PrefManager prefManager;
    CustomerProfile customerProfile;
    boolean showWeatherIndex, showRearing;
    /**
     * Starts empty and is loaded only when the weather index or rearing step will be built, since
     * those are the two steps that take it.
     */
    List<District> districts = new ArrayList<>();

    SetProfilePhoto setProfilePhoto;
    PersonalInfo personalInfo;
    WeatherIndexDetails weatherIndexDetails;
    RearingDetailsView rearingDetailsView;
    SetIDPhoto setIDPhoto;
    NextOfKin nextOfKin;
    AccountDetails accountDetails;
    Toolbar toolbar;

    /**
     * Stays true until the connectivity check answers, so the steps are built as online.
     */
    boolean online = true;

    int ID_REQUEST_CODE = 22;
    int PHOTO_REQUEST_CODE = 23;

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches the started state. Each launcher tags its result as a
     * profile or ID photo for processImageAvailable.
     */
    ActivityResultLauncher<Intent> profilePhotoResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only RESULT_OK is handled, so a cancelled pick leaves the stored profile unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Uri fileUri = result.getData().getData();
            logApp(fileUri.toString());
            processImageAvailable(fileUri, true);
        }
    });

    ActivityResultLauncher<Intent> iDPhotoResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Uri fileUri = result.getData().getData();
            logApp(fileUri.toString());
            processImageAvailable(fileUri, false);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_customer);

        // The check answers in the background, so the screen does not wait for the network; the
        // steps below are built before it answers.
        new IsOnline() {
            @Override
            protected void onPostExecute(Boolean isOnline) {
                // This runs on the main thread after onCreate has returned, so it only updates the
                // field. The steps keep the boolean value they were given when built.
                online = isOnline;
            }
        }.execute();

        Gson gson = new Gson();
        Bundle bundle = getIntent().getExtras();
        // Without extras, both flags stay false and the product and class stay null.
        if(bundle!=null){
            showWeatherIndex = bundle.getBoolean(ProductSelectionActivity.showIndexArg);
            showRearing = bundle.getBoolean(ProductSelectionActivity.showRearingArg);
            // Gson rebuilds each object from the JSON string that ProductSelectionActivity wrote
            // under the same key.
            selectedProduct = gson.fromJson(bundle.getString(ProductSelectionActivity.selectedProductArg), Product.class);
            selectedProductClass = gson.fromJson(bundle.getString(ProductSelectionActivity.selectedClassArg), ProductClass.class);
        }


        toolbar = findViewById(R.id.tbcustomer);
        // Initializing the views.
        setSupportActionBar(toolbar);
        verticalStepperForm = findViewById(R.id.stepper_form);
        prefManager = new PrefManager(getApplicationContext());
        progressDialog = new ProgressDialog(getApplicationContext());

        // Accessing each step of the form
        personalInfo = new PersonalInfo(
                "Personal Information",
                selectedProduct,
                selectedProductClass,
                verticalStepperForm,
                online,
                showWeatherIndex,
                showRearing
        );

        // The click handler given to this step opens the image picker. The picker's intent is
        // launched through profilePhotoResult, so the result comes back with the profile flag set.
        setProfilePhoto = new SetProfilePhoto(
                "Profile Photo"
                , verticalStepperForm,
                online,
                view -> ImagePicker.with(this)
                        .crop()	    			//Crop image(Optional), Check Customization for more option
                        .compress(1024)			//Final image size will be less than 1 MB(Optional)
                        .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                        .createIntent(intent -> {
                            profilePhotoResult.launch(intent);
                            return null;
                        })
        );

        // Uses the same picker settings as the profile photo, but launches through iDPhotoResult,
        // so the image is stored as the identification picture.
        setIDPhoto = new SetIDPhoto(
                "ID Document Picture",
                this,
                verticalStepperForm,
                online,
                view -> ImagePicker.with(this)
                        .crop()	    			//Crop image(Optional), Check Customization for more option
                        .compress(1024)			//Final image size will be less than 1 MB(Optional)
                        .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                        .createIntent(intent -> {
                            iDPhotoResult.launch(intent);
                            return null;
                        })
        );

        if(showWeatherIndex || showRearing){
           districts = UtilKt.getDistricts(getApplicationContext());
        }

        if(showWeatherIndex){
            // The class name picks the weather index variant: a class named "Loan Amount Cover"
            // gives true, while "Acreage Cover" gives false.
            isLoanAmountIndex = selectedProductClass.getName().toLowerCase(Locale.ROOT).contains("loan amount");
        }

        nextOfKin = new NextOfKin("Next Of Kin", verticalStepperForm, online);
        accountDetails = new AccountDetails("Account Information", verticalStepperForm, online);

        // The form shows steps in list order, which places the optional steps between personal
        // information and the photos.
        List<Step> steps = new ArrayList<>();
        steps.add(personalInfo);
        if(showWeatherIndex){
            weatherIndexDetails = new WeatherIndexDetails(
                    "Weather index",
                    verticalStepperForm,
                    districts,
                    online,
                    isLoanAmountIndex
            );
            steps.add(weatherIndexDetails);
        }

        if(showRearing){
            // The rearing step is titled with the selected class name.
            rearingDetailsView = new RearingDetailsView(
                    selectedProductClass.getName(),
                    verticalStepperForm,
                    districts,
                    online
            );
            steps.add(rearingDetailsView);
        }

        steps.add(setProfilePhoto);
        steps.add(setIDPhoto);
        steps.add(nextOfKin);
        steps.add(accountDetails);


        // Navigation only moves forward: steps cannot be opened out of order or from their
        // headers, and the bottom bar and per-step buttons are hidden. The last step's button
        // reads "Save Customer".
        verticalStepperForm.setup(this, steps)
                .allowNonLinearNavigation(false)
                .displayBottomNavigation(false)
                .displayStepButtons(false)
                .allowStepOpeningOnHeaderClick(false)
                .lastStepNextButtonText("Save Customer")
                .init();

        getSupportActionBar().setTitle("New Customer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCompletedForm() {
        Toast.makeText(this, "Customer data saved to drafts", Toast.LENGTH_SHORT).show();
        // The profile request currently stored in PrefManager is appended as a new draft and the
        // full list is written back; the request is then cleared for the next registration.
        ArrayList<CustomerProfile> cus = prefManager.customerDrafts();
        cus.add(prefManager.getCustomerProfileRequest());
        prefManager.saveCustomerDrafts(cus);
        prefManager.removerCustomerRequest();
        Intent intent = new Intent(this, CustomerDraftsActivity.class);
        startActivity(intent);
        // finish removes the form, so pressing back on the drafts screen does not return to a
        // completed registration.
        finish();
    }

    @Override
    public void onCancelledForm() {

    }

    /**
     * The steps register themselves on the EventBus when the form builds them, so they are
     * unregistered here, with the screen.
     */
    @Override
    protected void onDestroy() {
        for (Step step : new Step[]{setProfilePhoto, setIDPhoto, nextOfKin, accountDetails}) {
            EventBus.getDefault().unregister(step);
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the picked image through the content resolver, decodes it to a bitmap and passes it to
     * UtilKt.encodeImage. The resulting string is stored only if a profile request is already
     * saved in PrefManager; otherwise the image is dropped and no event is posted.
     */
    protected void processImageAvailable(Uri fileUri, boolean isProfilePic) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(fileUri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            String img = UtilKt.encodeImage(bitmap);


            customerProfile = prefManager.getCustomerProfileRequest();
            if (customerProfile != null) {
                if (isProfilePic) {
                    // Profile photos are posted as the bare Uri and ID photos wrapped in
                    // SetIDPhoto.AddIdPhotoEvent, so subscribers can tell the two apart by event
                    // type.
                    EventBus.getDefault().post(fileUri);
                    customerProfile.setProfile_pic(img);
                } else {
                    EventBus.getDefault().post(new SetIDPhoto.AddIdPhotoEvent(fileUri));
                    customerProfile.setIdentification_pic(img);
                }
                // The updated request is written back so that later steps and onCompletedForm see
                // the image.
                prefManager.saveCustomerRequestProfile(customerProfile);
            }
        } catch (IOException e) {
            // An unreadable Uri ends here, and the stored request is not changed.
            e.printStackTrace();
        }

    }


    protected void processImage(MediaFile file, boolean isProfilePic) {
        try {
            Compressor comp = new Compressor(getApplicationContext()).setQuality(80);
            String filepath = UtilKt.getPath(getApplicationContext(), file.getUri());
            Bitmap compressed = comp.compressToBitmap(new File(Objects.requireNonNull(filepath)));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            compressed.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] imageBytes = stream.toByteArray();


            customerProfile = prefManager.getCustomerProfileRequest();
            if (customerProfile != null) {
                if (isProfilePic) {
                    customerProfile.setProfile_pic(Base64.encodeToString(imageBytes, Base64.DEFAULT));
                } else {
                    customerProfile.setIdentification_pic(Base64.encodeToString(imageBytes, Base64.DEFAULT));
                }
                prefManager.saveCustomerRequestProfile(customerProfile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
