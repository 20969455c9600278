package app.gallery.model;

import java.io.Serializable;

/**
 * Empty type that only declares Serializable, with no fields or methods.
 */
public class SerializableModel implements Serializable {

}
