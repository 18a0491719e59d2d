/*
 * Stand-in for ernestoyaquello's vertical stepper form library, which no registry here serves:
 * one step of a VerticalStepperFormView, with the hooks the app's steps override.
 */
package ernestoyaquello.com.verticalstepperform;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled step. The form calls createStepContentLayout once, at init, and shows the content only
 * while the step is open. Its data is checked through isStepDataValid before the form moves on.
 *
 * @param <T> the type of the step's data
 */
public abstract class Step<T> {

    private final String title;

    VerticalStepperFormView formView;
    TextView header;
    LinearLayout body;
    TextView error;
    boolean completed;

    public Step(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    /**
     * The context of the form view, the activity that shows it. Set once the form is set up.
     */
    public Context getContext() {
        return formView.getContext();
    }

    public VerticalStepperFormView getFormView() {
        return formView;
    }

    protected abstract View createStepContentLayout();

    protected abstract void onStepOpened(boolean animated);

    protected abstract void onStepClosed(boolean animated);

    protected abstract void onStepMarkedAsCompleted(boolean animated);

    protected abstract void onStepMarkedAsUncompleted(boolean animated);

    public abstract T getStepData();

    public abstract String getStepDataAsHumanReadableString();

    public abstract void restoreStepData(T data);

    /**
     * Returns whether the data lets the form move on; null counts as valid.
     */
    protected abstract IsDataValid isStepDataValid(T stepData);

    IsDataValid checkStepData() {
        return isStepDataValid(getStepData());
    }

    /**
     * Result of isStepDataValid, with the message shown under the step when invalid.
     */
    public static class IsDataValid {

        private final boolean valid;
        private final String errorMessage;

        public IsDataValid(boolean isValid) {
            this(isValid, "");
        }

        public IsDataValid(boolean isValid, String errorMessage) {
            this.valid = isValid;
            this.errorMessage = errorMessage;
        }

        public boolean isValid() {
            return valid;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
