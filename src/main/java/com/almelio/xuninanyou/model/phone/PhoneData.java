package com.almelio.xuninanyou.model.phone;

public class PhoneData {}
