// Stand-in for the host's gender values.
package com.yymobile.core.user;

public enum Gender {
    Male, Female, Unknown
}
