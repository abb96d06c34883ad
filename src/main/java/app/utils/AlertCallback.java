package app.utils;

/**
 * The answer to a dialog shown by ViewUtils: the positive or the negative button.
 */
public interface AlertCallback {

    void onPositive();

    void onNegative();
}
