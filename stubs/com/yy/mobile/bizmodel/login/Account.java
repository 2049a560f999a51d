// Stand-in for the host's sign-in account record: the account's uid, name and icon.
package com.yy.mobile.bizmodel.login;

public class Account {
    public long userId;
    public String name;
    public String iconUrl;
}
