package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface IntelligenceAnalysisFragment_GeneratedInjector {
   void inject(IntelligenceAnalysisFragment fragment);
}
