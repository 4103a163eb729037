/*
 * Stand-in support, not a library: the account that the social sign-in stand-ins (Facebook,
 * Google, Twitter) sign in as. The system property "social.account" names it as "id,name,email";
 * with none set, each stand-in reports a cancelled sign-in.
 */
package my.quarinor.stubs;

public final class SocialAccount {
    public final String id;
    public final String name;
    public final String email;

    private SocialAccount(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    /** The configured account, or null when none is set. */
    public static SocialAccount current() {
        String value = System.getProperty("social.account", "");
        String[] parts = value.split(",", 3);
        if (parts.length < 3 || parts[0].trim().isEmpty()) return null;
        return new SocialAccount(parts[0].trim(), parts[1].trim(), parts[2].trim());
    }

    public String firstName() {
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    public String lastName() {
        int space = name.lastIndexOf(' ');
        return space < 0 ? "" : name.substring(space + 1);
    }
}
