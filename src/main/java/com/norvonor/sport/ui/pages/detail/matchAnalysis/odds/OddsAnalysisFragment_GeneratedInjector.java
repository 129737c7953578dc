package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface OddsAnalysisFragment_GeneratedInjector {
   void inject(OddsAnalysisFragment fragment);
}
