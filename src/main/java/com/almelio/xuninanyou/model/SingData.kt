package com.almelio.xuninanyou.model

class SingData
