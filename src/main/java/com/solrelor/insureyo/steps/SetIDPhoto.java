package com.solrelor.insureyo.steps;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.solrelor.insureyo.databinding.SelectIdPhotoBinding;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registration step for a picture of the customer's ID document. A tap on the pick view runs the
 * handler the activity passes in; the activity then posts an AddIdPhotoEvent, and this step shows
 * its picture.
 */
public class SetIDPhoto extends Step<String> {

    private SelectIdPhotoBinding binding;
    VerticalStepperFormView verticalStepperFormView;
    View.OnClickListener pickPhoto;

    /**
     * context and online are taken like the activity passes them; the step inflates with the
     * form's own context and picks the photo the same way online or not.
     */
    public SetIDPhoto(String title, Context context, VerticalStepperFormView verticalStepperFormView,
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
        binding = SelectIdPhotoBinding.inflate(LayoutInflater.from(getContext()));

        binding.selectId.setOnClickListener(pickPhoto);
        binding.backButton.setOnClickListener(v -> verticalStepperFormView.goToPreviousStep(true));
        binding.nextButton.setOnClickListener(v -> verticalStepperFormView.goToNextStep(true));

        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(AddIdPhotoEvent event) {
        binding.image.setImageURI(event.getUri());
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

    /**
     * Posted with the picked ID picture, so it is told apart from the profile photo's bare Uri.
     */
    public static class AddIdPhotoEvent {
        private final Uri uri;

        public AddIdPhotoEvent(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
