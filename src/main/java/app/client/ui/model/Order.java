package app.client.ui.model;

/**
 * One sticker order as it is stored in the database.
 */
public class Order {
    public String date;
    public String detail;
    public String address;
    public String name;
    public String phone;
}
