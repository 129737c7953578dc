package com.norvonor.sport.ui.pages.detail.matchAnalysis.data;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface DataAnalysisTechnicalFragment_GeneratedInjector {
   void inject(DataAnalysisTechnicalFragment fragment);
}
