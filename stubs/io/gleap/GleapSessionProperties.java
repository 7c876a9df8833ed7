package io.gleap;

import org.json.JSONObject;

/** Stand-in for the Gleap SDK's contact properties (see Gleap). */
public class GleapSessionProperties {
    public String email;
    public String name;
    public String phone;
    public String companyName;
    public String userId;
    public JSONObject customData;
}
