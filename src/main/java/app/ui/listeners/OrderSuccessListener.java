/*
 * Runs after each successful upload for a payment and counts these callbacks on the PayActivity.
 * On the callback whose count matches the number of image paths, it builds an Order from the
 * activity's text inputs and writes it to the Firebase Realtime Database under a new push key. The
 * write is scheduled on the database's repo, and its completion Task hands control to
 * PaymentResultCallback, which resets the form and leaves the payment screen.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.SetValueRunnable;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValidationPath;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.misarex.graffiti.activity.PayActivity;

import app.client.ui.model.Order;
import app.payment.response.PayResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderSuccessListener implements OnSuccessListener {
    public final PayActivity payActivity;
    public final PayResponse orderData;

    public OrderSuccessListener(PayActivity payActivity, PayResponse orderData) {
        this.payActivity = payActivity;
        this.orderData = orderData;
    }

    @Override
    public void onSuccess(Object o) {
        // The toast shows the counter value before this callback increments it.
        Toast.makeText(payActivity,""+payActivity.uploadNumber,Toast.LENGTH_SHORT).show();

        // The comparison uses the count before this callback's increment. With three image paths,
        // the order is written on the callback that sees uploadNumber equal to 3, which then
        // becomes 4, so any later callback skips the write.
        if (payActivity.uploadNumber == payActivity.imagesPath.size()){
            Date time = Calendar.getInstance().getTime();
            System.out.println("Current time => " + time);
            Order order = new Order();
            // The date is a two-digit day, a month abbreviation in the default locale and a
            // four-digit year, joined by hyphens.
            order.date = new SimpleDateFormat("dd-MMM-yyyy").format(time);
            // The order's detail field takes the text of the amount input.
            order.detail = payActivity.amountInput.getText().toString();
            order.address = payActivity.addressInput.getText().toString();
            order.name = payActivity.nameInput.getText().toString();
            order.phone = payActivity.phoneInput.getText().toString();

            // Store the order under a new push key in the database
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            // A missing default app aborts with a DatabaseException before any database access is
            // attempted.
            if (firebaseApp == null) {
                throw new DatabaseException("You must call FirebaseApp.initialize() first.");
            }
            firebaseApp.checkNotDeleted();
            // The database is looked up for the default app's configured URL, and ensureRepo has
            // to run before repo is read on the following lines.
            FirebaseDatabase database = FirebaseDatabase.getInstance(firebaseApp, firebaseApp.options.databaseUrl);
            database.ensureRepo();
            Query rootReference = new DatabaseReference(database.repo, Path.EMPTY_PATH);
            // The push key is generated from the repo's server clock, so keys created later sort
            // after earlier ones.
            ChildKey childKey = ChildKey.fromString(PushIdGenerator.generatePushChildName(rootReference.repo.serverClock.millis()));
            DatabaseReference orderReference = new DatabaseReference(rootReference.repo, rootReference.path.child(childKey));
            // A null priority parses to an empty priority for the stored node.
            Node priority = PriorityUtilities.parsePriority(orderReference.path, null);
            Validation.validateWritablePath(orderReference.path);
            Path path = orderReference.path;
            // The Order is validated both as an object and, after conversion, as its plain-type
            // form, so invalid keys or values throw here before anything is scheduled.
            new ValidationPath(path).withObject(order);
            Object plainValue = CustomClassMapper.convertToPlainJavaTypes(order);
            Validation.validateWritableObject(plainValue);
            Node node = NodeUtilities.NodeFromJSON(plainValue, priority);
            // Wrapping with no listener yields a pair whose first element is a Task that completes
            // when the write finishes.
            Pair wrapped = Utilities.wrapOnComplete(null);
            orderReference.repo.scheduleNow(new SetValueRunnable(orderReference, node, wrapped));
            // Listeners added to a Task after it has completed still run, so attaching after
            // scheduling does not miss the result.
            wrapped.first.addOnCompleteListener(new PaymentResultCallback(payActivity));
        }
        // The counter advances on every success, including the one that wrote the order.
        payActivity.uploadNumber++;
    }
}
