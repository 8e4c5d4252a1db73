/*
 * Builds a dialog with no title from dialog_rating and passes its three events to one
 * RatingDialogInterFace. Every callback calls the listener without a null check, so
 * setRatingDialogListener must come before the stars change or the dialog closes. Submit reports
 * onSubmit only, and cancelling reports onDismiss only.
 */
package com.evririo.shabadgurbani.ratinghelper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import com.evririo.shabadgurbani.R;

/**
 * Asks for a star rating. Each change of the stars and the submit button reach the listener;
 * closing the dialog any other way (Back, a touch outside) reports onDismiss.
 */
public class RatingDialog {
    /**
     * The field is static, so it holds the button of the dialog constructed last; AppTest reads it
     * directly to see the shake's pivot.
     */
    public static Button btnSubmit;
    private Dialog dialog;
    private RatingBar ratingBar;
    private RatingDialogInterFace ratingDialogListener;

    public RatingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        ratingBar = dialog.findViewById(R.id.ratingBar);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // This fires on every change, including changes made in code (fromUser false),
                // such as AppTest's setRating(4).
                ratingDialogListener.onRatingChanged(rating);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not run the cancel listener, so a submit never also reports
                // onDismiss.
                dialog.dismiss();
                ratingDialogListener.onSubmit(ratingBar.getRating());
            }
        });
        // Only a cancel (Back, or a touch outside the dialog) reaches here; a plain dismiss does
        // not.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ratingDialogListener.onDismiss();
            }
        });
    }

    public void setRatingDialogListener(RatingDialogInterFace ratingDialogListener) {
        this.ratingDialogListener = ratingDialogListener;
    }

    public void showDialog() {
        dialog.show();
    }

    public interface RatingDialogInterFace {
        void onDismiss();

        void onSubmit(float rating);

        void onRatingChanged(float rating);
    }
}
