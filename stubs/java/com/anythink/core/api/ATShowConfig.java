// Stand-in for the AnyThink SDK's ATShowConfig: show options (scenario id; unused by the stand-in).
package com.anythink.core.api;

public class ATShowConfig {
    public static class Builder {
        private String scenarioId;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
