/*
 * Collects delivery details and card input for a fixed amount passed in by the launching intent,
 * and hands the payment off to StripePaymentListener. The result comes back from Stripe through
 * onActivityResult. PaymentResultCallback holds the activity weakly. When the intent has
 * succeeded, it converts the intent into a PayResponse, resolves Firebase Storage for the default
 * app's bucket, and starts one upload per image Uri from the intent, attaching an
 * OrderSuccessListener to each. The stripe field is not assigned in this class, so it must be set
 * before a payment result arrives.
 */
package com.misarex.graffiti.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.internal.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.misarex.graffiti.R;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.config.PaymentConfig;
import app.payment.response.PayResponse;

import app.ui.listeners.OrderSuccessListener;
import app.ui.listeners.StripePaymentListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class PayActivity extends AppCompatActivity {

    /**
     * All fields are public, so any listener that receives this activity can reach them directly.
     */
    public String logTag = "PAYMENT";

    public Stripe stripe;
    public ProgressDialog progressDialog;

    public int uploadNumber = 1;

    public PaymentConfig paymentConfig;

    public TextInputEditText nameInput;
    public TextInputEditText addressInput;
    public TextInputEditText phoneInput;
    public TextInputEditText amountInput;

    public CardInputWidget cardInputWidget;

    public String clientSecret;

    public MaterialButton payButton;
    public ArrayList<Uri> imagesPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay);

        nameInput = findViewById(R.id.name);
        addressInput = findViewById(R.id.address);
        phoneInput = findViewById(R.id.phone);
        amountInput = findViewById(R.id.amount);
        cardInputWidget = findViewById(R.id.card_input_widget);
        payButton = findViewById(R.id.payButton);


        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the back key cannot dismiss the dialog while it is shown.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading your images...");

        // Expects two extras: AMT, the amount as text, and LIST, an ArrayList of Uri. Both are
        // read without checking that they exist.
        if (getIntent()!=null) {
            String amt = getIntent().getExtras().getString("AMT");
            amountInput.setText(amt);
            // The field is disabled, so the user cannot change the amount that came from the
            // launching intent.
            amountInput.setEnabled(false);
            // This is an unchecked cast, so an element that is not a Uri only fails later, when
            // the upload loop reads it.
            imagesPath = (ArrayList<Uri>)getIntent().getExtras().get("LIST");
        }

        // Parsed as a whole number: "1250" gives 1250, while "12.50" or an empty field throws
        // NumberFormatException. The value is captured once here, so later text changes never
        // reach the click listener.
        Long amount = Long.valueOf(amountInput.getText().toString());
        paymentConfig = new PaymentConfig();
        payButton.setOnClickListener(new StripePaymentListener(PayActivity.this, amount));
    }

    public void showAlert(String title, String message) {
        Log.d(logTag, "displayAlert: " + title + "  " + message);
        // Logs first, then shows the title and message on two lines in a long Snackbar attached to
        // the window's root view.
        Snackbar.make(amountInput.getRootView(), title+"\n"+message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its request code, and Stripe's onPaymentResult decides
        // whether it belongs to a payment. The resultCode is not forwarded.
        stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(PayActivity.this));
    }

    /**
     * Holds the activity through a WeakReference, so a pending Stripe callback does not keep a
     * destroyed activity in memory. Each handler returns quietly once the reference has been
     * cleared.
     */
    public static final class PaymentResultCallback
            implements ApiResultCallback<PaymentIntentResult> {
        public final WeakReference<PayActivity> activityRef;

        public PaymentResultCallback(
                PayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(PaymentIntentResult result) {
            final PayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status paymentStatus = paymentIntent.getStatus();
            // Only Succeeded and RequiresPaymentMethod produce feedback; any other status falls
            // through silently.
            if (paymentStatus== StripeIntent.Status.Succeeded) {

                GsonBuilder builder = new GsonBuilder();
                // serializeNulls keeps null fields in the intermediate JSON as explicit nulls.
                builder.serializeNulls();
                Gson gson = builder.create();
                activity.showAlert("Payment completed", "Your Sticker Will be Devliver to you addres");
                // The intent is converted to JSON, and that JSON is converted into
                // PayResponse. The same PayResponse goes to every upload's OrderSuccessListener.
                PayResponse paymentResponse = gson.fromJson(gson.toJson(paymentIntent), PayResponse.class);

                // Serializes the intent a second time just for the debug log.
                Log.d("PAY", "onSuccess: " + gson.toJson(paymentIntent));

                // Resolve the storage instance for the default bucket of the Firebase app
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                // Both checks throw IllegalArgumentException when there is no default app.
                // checkNotDeleted then rejects an app that has been deleted.
                Preconditions.checkArgument(firebaseApp != null, "You must call FirebaseApp.initialize() first.");
                Preconditions.checkArgument(firebaseApp != null, "Null is not a valid value for the FirebaseApp.");
                firebaseApp.checkNotDeleted();
                String bucket = firebaseApp.options.storageBucket;
                FirebaseStorage storage;
                // With no bucket configured, the instance is created without a bucket Uri. The
                // empty-name check below then decides whether to go on.
                if (bucket == null) {
                    storage = FirebaseStorage.getInstanceImpl(firebaseApp, null);
                } else {
                    try {
                        firebaseApp.checkNotDeleted();
                        storage = FirebaseStorage.getInstanceImpl(firebaseApp, Util.normalize(firebaseApp, "gs://" + firebaseApp.options.storageBucket));
                    } catch (UnsupportedEncodingException e) {
                        Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }
                }
                if (TextUtils.isEmpty(storage.bucketName)) {
                    throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
                }
                Uri rootUri = new Uri.Builder().scheme("gs").authority(storage.bucketName).path("/").build();
                Preconditions.checkNotNull(rootUri, "uri must not be null");
                String bucketName = storage.bucketName;
                // The authority was built from bucketName just above, so this check passes for any
                // non-empty name.
                Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                        "The supplied bucketname does not match the storage bucket of the current instance.");
                StorageReference rootRef = new StorageReference(rootUri, storage);
                StorageReference folderRef = rootRef.child(null);
                // Upload every selected image and report each finished upload
                for (Uri uri : activity.imagesPath) {
                    StorageReference fileRef = folderRef.child(uri.getLastPathSegment());
                    Preconditions.checkArgument(true, "uri cannot be null");
                    // Uploads the content behind uri with no metadata attached.
                    StorageTask uploadTask = new UploadTask(fileRef, null, uri, null);
                    // The task is queued on the upload executor only if tryChangeState accepts the
                    // change; otherwise it is never started.
                    if (uploadTask.tryChangeState(2, false)) {
                        Runnable runnable = () -> StorageTask.execute(uploadTask);
                        StorageTaskScheduler.UPLOAD_QUEUE_EXECUTOR.execute(runnable);
                    }
                    // A fresh listener is created per task, all sharing one paymentResponse. Three
                    // images therefore give three listeners, each tied to its own upload's
                    // success.
                    OrderSuccessListener successListener = new OrderSuccessListener(activity, paymentResponse);
                    Preconditions.checkNotNull(successListener);
                    uploadTask.successManager.addListener(null, null, successListener);
                }
            } else if (paymentStatus==StripeIntent.Status.RequiresPaymentMethod) {
                // requireNonNull throws NullPointerException if the intent carries no last payment
                // error.
                activity.showAlert("Payment failed", Objects.requireNonNull(paymentIntent.getLastPaymentError()).getMessage());
            }
        }

        @Override
        public void onError(Exception e) {
            final PayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Shows the exception's class and message exactly as produced by toString().
            activity.showAlert("Error", e.toString());
        }
    }
}
