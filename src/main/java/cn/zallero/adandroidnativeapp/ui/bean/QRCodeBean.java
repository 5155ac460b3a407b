package cn.zallero.adandroidnativeapp.ui.bean;

/**
 * Read-only holder for a QR code image address; nothing in this class sets it.
 */
public class QRCodeBean {
    private String url;//二维码图片地址

    public String getUrl() {
        return url;
    }
}
