// Stand-in for the Atlas game SDK's UserType (37wan service): the kinds of account a login gives.
package com.atlas.gm99.crop.data;

public enum UserType {
    NULL_TYPE, NORMAL_TYPE, ANYNOMOUS_TYPE, FACEBOOK_TYPE, GOOGLE_TYPE;

    /** Reads back a type's name; null or an unknown name gives NULL_TYPE. */
    public static UserType toUserType(String name) {
        for (UserType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return NULL_TYPE;
    }
}
