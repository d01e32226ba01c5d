// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.nativead.api;

/** The texts and image urls of a self-rendered ad; the placeholder ad's are plain labels. */
public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;

    ATNativeMaterial(String title, String descriptionText) {
        this.title = title;
        this.descriptionText = descriptionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    /** The placeholder ad's button text. */
    public String getCallToActionText() {
        return "Open";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getAdFrom() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }
}
