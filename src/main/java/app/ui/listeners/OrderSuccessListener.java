package app.ui.listeners;

import android.widget.Toast;

import com.misarex.graffiti.activity.PayActivity;

import app.client.ui.model.Order;
import app.payment.response.PayResponse;
import g.b.c.k.v.o0;
import g.b.c.q.c0;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderSuccessListener implements g.b.b.a.j.f_2 {
    public final PayActivity payActivity;
    public final PayResponse orderData;

    public OrderSuccessListener(PayActivity payActivity, PayResponse orderData) {
        this.payActivity = payActivity;
        this.orderData = orderData;
    }

    @Override
    public void onSuccess(Object o) {
        c0.b r = (c0.b) o;

        Toast.makeText(payActivity,""+payActivity.mode,Toast.LENGTH_SHORT).show();

        if (payActivity.mode == payActivity.imagesPath.size()){
            Date time = Calendar.getInstance().getTime();
            System.out.println("Current time => " + time);
            Order order = new Order();
            order.date = new SimpleDateFormat("dd-MMM-yyyy").format(time);
            order.detail = payActivity.amountInput.getText().toString();
            order.address = payActivity.addressInput.getText().toString();
            order.name = payActivity.nameInput.getText().toString();
            order.phone = payActivity.phoneInput.getText().toString();

            // Store the order under a new push key in the database
            g.b.c.c_2 firebaseApp = g.b.c.c_2.e();
            if (firebaseApp == null) {
                throw new g.b.c.k.c_2("You must call FirebaseApp.initialize() first.");
            }
            firebaseApp.a();
            g.b.c.k.h_2 database = g.b.c.k.h_2.a(firebaseApp, firebaseApp.c.c);
            database.a();
            g.b.c.k.m rootReference = new g.b.c.k.e_2(database.c, g.b.c.k.v.k.d);
            g.b.c.k.x.b childKey = g.b.c.k.x.b.a(g.b.c.k.v.v0.i_2.a(rootReference.a_4.b_3.a()));
            g.b.c.k.e_2 orderReference = new g.b.c.k.e_2(rootReference.a_4, rootReference.b.b(childKey));
            g.b.c.k.x.m priority = g.b.b.a.d.q.d_2.a(orderReference.b, (Object) null);
            g.b.c.k.v.v0.n.a(orderReference.b);
            g.b.c.k.v.k path = orderReference.b;
            new o0(path).a(order);
            Object plainValue = g.b.c.k.v.v0.o.a.a(order);
            g.b.c.k.v.v0.n.a(plainValue);
            g.b.c.k.x.m node = g.b.b.a.d.q.d_2.a(plainValue, priority);
            g.b.c.k.v.v0.f_2 wrapped = g.b.c.k.v.v0.m.a((g.b.c.k.e_2.a) null);
            orderReference.a_4.b(new g.b.c.k.d_2(orderReference, node, wrapped));
            ((g.b.b.a.j.h_2) wrapped.a_4).a(new PaymentResultCallback(payActivity));
        }
        payActivity.mode++;
    }
}
