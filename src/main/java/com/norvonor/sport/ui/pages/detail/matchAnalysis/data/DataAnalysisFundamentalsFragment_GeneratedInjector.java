package com.norvonor.sport.ui.pages.detail.matchAnalysis.data;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface DataAnalysisFundamentalsFragment_GeneratedInjector {
   void inject(DataAnalysisFundamentalsFragment fragment);
}
