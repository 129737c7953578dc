/*
 * Turns platform entries from the claim response into PlatformViewModel items, copying plat_key
 * into name and plat_value into value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse;

import java.util.LinkedList;
import java.util.List;

public class PlatformMapper {
    public static PlatformViewModel toViewModel(ExperienceClaimPlatformResponse experienceClaimPlatformResponse) {
        // A null response gives null rather than an empty view model.
        if (experienceClaimPlatformResponse != null) {
            PlatformViewModel playerViewModel = new PlatformViewModel();
            playerViewModel.setName(experienceClaimPlatformResponse.getPlat_key());
            playerViewModel.setValue(experienceClaimPlatformResponse.getPlat_value());
            return playerViewModel;
        }
        return null;
    }

    public static List<PlatformViewModel> toPlatformViewModels(List<ExperienceClaimPlatformResponse> experienceClaimPlatformResponses) {
        if (experienceClaimPlatformResponses != null) {
            // A null list gives null, not an empty list; order is kept and null elements are
            // skipped, so [a, null, b] yields two items.
            List<PlatformViewModel> platformViewModels = new LinkedList<>();
            for (ExperienceClaimPlatformResponse experienceClaimPlatformResponse : experienceClaimPlatformResponses) {
                if (experienceClaimPlatformResponse == null) continue;
                platformViewModels.add(toViewModel(experienceClaimPlatformResponse));
            }
            return platformViewModels;
        }
        return null;
    }
}
