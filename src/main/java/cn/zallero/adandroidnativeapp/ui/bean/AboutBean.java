package cn.zallero.adandroidnativeapp.ui.bean;

/**
 * Support contacts and logo shown on the About page.
 */
public class AboutBean {
    private String logo;
    private String kfPhone;//客服电话
    private String kfEmail;//客服邮箱
    private String kfWechat;//客服微信

    public String getLogo() {
        return logo;
    }

    public String getKfPhone() {
        return kfPhone;
    }

    public String getKfEmail() {
        return kfEmail;
    }

    public String getKfWechat() {
        return kfWechat;
    }
}
