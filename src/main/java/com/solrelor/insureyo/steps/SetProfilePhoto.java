package com.solrelor.insureyo.steps;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.solrelor.insureyo.databinding.SelectProfilePhotoBinding;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registration step for the customer's photo. A tap on the pick view runs the handler the activity
 * passes in; the activity then posts the picked Uri on the EventBus, and this step shows it.
 */
public class SetProfilePhoto extends Step<String> {

    private SelectProfilePhotoBinding binding;
    VerticalStepperFormView verticalStepperFormView;
    View.OnClickListener pickPhoto;

    /**
     * online is taken like the other registration steps take it; the photo is picked the same way
     * either way.
     */
    public SetProfilePhoto(String title, VerticalStepperFormView verticalStepperFormView,
                           boolean online, View.OnClickListener pickPhoto) {
        super(title);
        this.verticalStepperFormView = verticalStepperFormView;
        this.pickPhoto = pickPhoto;
    }

    @Override
    protected View createStepContentLayout() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = SelectProfilePhotoBinding.inflate(LayoutInflater.from(getContext()));

        binding.selectProfile.setOnClickListener(pickPhoto);
        binding.backButton.setOnClickListener(v -> verticalStepperFormView.goToPreviousStep(true));
        binding.nextButton.setOnClickListener(v -> verticalStepperFormView.goToNextStep(true));

        return binding.getRoot();
    }

    /**
     * The profile photo arrives as a bare Uri; the ID photo comes wrapped in
     * SetIDPhoto.AddIdPhotoEvent, so it does not land here.
     */
    @Subscribe
    public void onEvent(Uri uri) {
        binding.image.setImageURI(uri);
    }

    @Override
    protected void onStepOpened(boolean animated) {

    }

    @Override
    protected void onStepClosed(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    public void restoreStepData(String data) {

    }

    @Override
    protected IsDataValid isStepDataValid(String s) {
        return null;
    }
}
