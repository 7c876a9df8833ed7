package io.zenvavik;

import org.json.JSONObject;

/** Stand-in for the Zenvavik SDK's contact properties (see Zenvavik). */
public class ZenvavikSessionProperties {
    public String email;
    public String name;
    public String phone;
    public String companyName;
    public String userId;
    public JSONObject customData;
}
