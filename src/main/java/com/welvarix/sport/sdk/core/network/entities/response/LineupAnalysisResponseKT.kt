package com.welvarix.sport.sdk.core.network.entities.response
