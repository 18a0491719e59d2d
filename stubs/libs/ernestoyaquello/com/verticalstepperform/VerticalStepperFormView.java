/*
 * Stand-in for ernestoyaquello's vertical stepper form library, which no registry here serves:
 * a scrolling vertical list of titled steps, of which only the open one shows its content.
 */
package ernestoyaquello.com.verticalstepperform;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The form: setup(listener, steps) returns a Builder whose init() builds the steps and opens the
 * first. goToNextStep moves on only when the open step's data is valid; moving on from the last
 * step completes the form.
 */
public class VerticalStepperFormView extends LinearLayout {

    private final ScrollView scrollView;
    private final LinearLayout stepsLayout;
    private StepperFormListener listener;
    private final List<Step<?>> steps = new ArrayList<>();
    private int openStep = -1;
    private int furthestStep = 0;

    private boolean nonLinearNavigation;
    private boolean stepButtons = true;
    private boolean headerClickOpens = true;
    private String lastStepNextButtonText = "Finish";

    public VerticalStepperFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stepsLayout = new LinearLayout(context);
        stepsLayout.setOrientation(VERTICAL);
        scrollView.addView(stepsLayout, new ScrollView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Builder setup(StepperFormListener formListener, Step<?>... steps) {
        return setup(formListener, new ArrayList<Step>(Arrays.asList(steps)));
    }

    public Builder setup(StepperFormListener formListener, List<Step> steps) {
        this.listener = formListener;
        this.steps.clear();
        for (Step step : steps) {
            step.formView = this;
            this.steps.add(step);
        }
        return new Builder();
    }

    /**
     * Moves on when the open step's data is valid, marking the step completed; from the last step
     * this completes the form. Invalid data shows its error message under the step instead.
     */
    public void goToNextStep(boolean useAnimations) {
        if (openStep < 0) {
            return;
        }
        Step<?> step = steps.get(openStep);
        Step.IsDataValid valid = step.checkStepData();
        if (valid != null && !valid.isValid()) {
            step.error.setText(valid.getErrorMessage());
            step.error.setVisibility(VISIBLE);
            if (step.completed) {
                step.completed = false;
                updateHeader(openStep);
                step.onStepMarkedAsUncompleted(useAnimations);
            }
            return;
        }
        step.error.setVisibility(GONE);
        if (!step.completed) {
            step.completed = true;
            updateHeader(openStep);
            step.onStepMarkedAsCompleted(useAnimations);
        }
        if (openStep == steps.size() - 1) {
            if (listener != null) {
                listener.onCompletedForm();
            }
        } else {
            openStep(openStep + 1, useAnimations);
        }
    }

    /**
     * Opens the step before the open one, if any, without checking the open step's data.
     */
    public void goToPreviousStep(boolean useAnimations) {
        if (openStep > 0) {
            openStep(openStep - 1, useAnimations);
        }
    }

    private void build() {
        stepsLayout.removeAllViews();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        for (int i = 0; i < steps.size(); i++) {
            final int index = i;
            Step<?> step = steps.get(i);

            step.header = new TextView(context);
            step.header.setTextSize(18);
            step.header.setTypeface(Typeface.DEFAULT_BOLD);
            step.header.setPadding(pad, pad, pad, pad);
            step.header.setOnClickListener(v -> {
                if (headerClickOpens && (nonLinearNavigation || index <= furthestStep)) {
                    openStep(index, true);
                }
            });

            step.body = new LinearLayout(context);
            step.body.setOrientation(VERTICAL);
            step.body.setPadding(pad, 0, pad, pad);
            View content = step.createStepContentLayout();
            if (content != null) {
                step.body.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            step.error = new TextView(context);
            step.error.setTextColor(Color.RED);
            step.error.setVisibility(GONE);
            step.body.addView(step.error);
            if (stepButtons) {
                Button next = new Button(context);
                next.setText(i == steps.size() - 1 ? lastStepNextButtonText : "Next");
                next.setOnClickListener(v -> goToNextStep(true));
                step.body.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            step.body.setVisibility(GONE);

            stepsLayout.addView(step.header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            stepsLayout.addView(step.body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            updateHeader(i);
        }
        openStep = -1;
        furthestStep = 0;
        if (!steps.isEmpty()) {
            openStep(0, false);
        }
    }

    private void openStep(int index, boolean animated) {
        if (index == openStep) {
            return;
        }
        if (openStep >= 0) {
            Step<?> old = steps.get(openStep);
            old.body.setVisibility(GONE);
            old.onStepClosed(animated);
        }
        openStep = index;
        furthestStep = Math.max(furthestStep, index);
        Step<?> step = steps.get(index);
        step.body.setVisibility(VISIBLE);
        step.onStepOpened(animated);
        scrollView.post(() -> scrollView.scrollTo(0, step.header.getTop()));
    }

    private void updateHeader(int index) {
        Step<?> step = steps.get(index);
        step.header.setText((step.completed ? "\u2713 " : (index + 1) + ". ") + step.getTitle());
    }

    /**
     * Options of the form, ending with init(), which builds the steps and opens the first.
     */
    public class Builder {

        /**
         * Whether a header tap may open a step not reached yet (with allowStepOpeningOnHeaderClick).
         */
        public Builder allowNonLinearNavigation(boolean allow) {
            nonLinearNavigation = allow;
            return this;
        }

        /**
         * Accepted; this stand-in has no bottom navigation bar.
         */
        public Builder displayBottomNavigation(boolean display) {
            return this;
        }

        /**
         * Whether each step gets a Next button under its content (on by default).
         */
        public Builder displayStepButtons(boolean display) {
            stepButtons = display;
            return this;
        }

        /**
         * Whether tapping a reached step's title opens it (on by default).
         */
        public Builder allowStepOpeningOnHeaderClick(boolean allow) {
            headerClickOpens = allow;
            return this;
        }

        /**
         * Text of the last step's Next button, shown when step buttons are displayed.
         */
        public Builder lastStepNextButtonText(String text) {
            lastStepNextButtonText = text;
            return this;
        }

        public void init() {
            build();
        }
    }
}
