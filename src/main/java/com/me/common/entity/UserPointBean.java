package com.me.common.entity;

/**
 * The signed-in user's points: coin balance, total coins, wallet money and invitations
 * (table USER_POINT_BEAN, see UserPointBeanDao; also the data of the points response).
 */
public class UserPointBean {

    private Long id;
    private String uid;
    private long coin;
    private long total_coin;
    private double money;
    private long invite_user;
    private long total_invite_user;
    private String invite_code;

    public UserPointBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public long getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(long total_coin) {
        this.total_coin = total_coin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getInvite_user() {
        return invite_user;
    }

    public void setInvite_user(long invite_user) {
        this.invite_user = invite_user;
    }

    public long getTotal_invite_user() {
        return total_invite_user;
    }

    public void setTotal_invite_user(long total_invite_user) {
        this.total_invite_user = total_invite_user;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
