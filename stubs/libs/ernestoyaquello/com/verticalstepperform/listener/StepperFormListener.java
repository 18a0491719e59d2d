/*
 * Stand-in for ernestoyaquello's vertical stepper form library, which no registry here serves:
 * the callbacks of the activity that owns a VerticalStepperFormView.
 */
package ernestoyaquello.com.verticalstepperform.listener;

/**
 * Told when the form is finished: moving on from the last step calls onCompletedForm.
 */
public interface StepperFormListener {

    void onCompletedForm();

    /**
     * Part of the interface the app implements; this stand-in never cancels a form.
     */
    void onCancelledForm();
}
