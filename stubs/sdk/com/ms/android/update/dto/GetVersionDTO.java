// Stand-in for com.ms.android.update.dto.GetVersionDTO of an app-update library (not served).
// The app only names it as the JSON target of the update call and reads none of its fields.
package com.ms.android.update.dto;

public class GetVersionDTO {
}
