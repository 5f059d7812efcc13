/*
 * Holds the texts, image id, countdown interval, two flags and three click callbacks that describe
 * one dialog. Callers fill it through setters or one of three constructors and then read the
 * values back. Nothing in the class acts on the values or calls onButtonClick, so any code that
 * shows the dialog must invoke the callback it reads back. The no-argument constructor sets a 1000
 * countdown interval and hides the body text. The copy constructor shares its source's listener
 * objects rather than creating new ones.
 */
package ru.evdenia.mobileapp.driver.other.network.locationModel;

public class DialogSettings {
    /**
     * Each dialog button has its own single-method callback type, so each can be passed as a
     * lambda.
     */
    public interface  onCancelClickListener {
        void onButtonClick();
    }

    public interface onConfirmClickListener{
        void onButtonClick();
    }

    public interface onExitClickListener{
        void onButtonClick();
    }
    private String textTitle;
    private String textBody;
    private String textCancelLink;
    private String textConfirmLink;
    /**
     * The no-argument and copy constructors set this to 1000, while the three-argument constructor
     * leaves it at the int default of 0.
     */
    private int countDownInterval;
    private boolean showTextBody;
    private int imageId;
    private boolean containsTag;

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextBody() {
        return textBody;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public String getTextCancelLink() {
        return textCancelLink;
    }

    public void setTextCancelLink(String textCancelLink) {
        this.textCancelLink = textCancelLink;
    }

    public String getTextConfirmLink() {
        return textConfirmLink;
    }

    public void setTextConfirmLink(String textConfirmLink) {
        this.textConfirmLink = textConfirmLink;
    }

    private onCancelClickListener cancelListener;
    private onConfirmClickListener confirmListener;
    private onExitClickListener exitListener;

    public onCancelClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(onCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public onConfirmClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(onConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogSettings() {
        this.countDownInterval = 1000;
        this.showTextBody = false;
    }

    /**
     * Sets only the image, body text and exit callback. The title, link texts, cancel and confirm
     * listeners stay null, and both flags stay false.
     */
    public DialogSettings(int imageId, String textBody, onExitClickListener exitListener) {
        this.imageId = imageId;
        this.textBody = textBody;
        this.exitListener = exitListener;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * The setter name differs from the field, but it writes imageId, the value getImageId returns.
     */
    public void setImage(int imageId) {
        this.imageId = imageId;
    }

    public boolean isContainsTag() {
        return containsTag;
    }

    public void setContainsTag(boolean containsTag) {
        this.containsTag = containsTag;
    }

    public onExitClickListener getExitListener() {
        return exitListener;
    }

    public void setExitListener(onExitClickListener exitListener) {
        this.exitListener = exitListener;
    }


    /**
     * Shallow copy: strings and listener references are shared with dlgSettings, so both objects
     * fire the same callbacks. countDownInterval is set to 1000 instead of being read from
     * dlgSettings. A null dlgSettings throws NullPointerException on the first field read.
     */
    public DialogSettings(DialogSettings dlgSettings) {
        this.textTitle = dlgSettings.textTitle;
        this.textBody = dlgSettings.textBody;
        this.textCancelLink=dlgSettings.textCancelLink;
        this.textConfirmLink=dlgSettings.textConfirmLink;
        this.imageId = dlgSettings.imageId;
        this.cancelListener = dlgSettings.cancelListener;
        this.confirmListener=dlgSettings.confirmListener;
        this.exitListener=dlgSettings.exitListener;
        this.countDownInterval=1000;
        this.showTextBody=dlgSettings.showTextBody;
        this.containsTag=dlgSettings.containsTag;
    }

    public int getCountDownInterval() {
        return countDownInterval;
    }

    public void setCountDownInterval(int countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public boolean getShowTextBody() {
        return showTextBody;
    }

    public void setShowTextBody(boolean showTextBody) {
        this.showTextBody = showTextBody;
    }
}
