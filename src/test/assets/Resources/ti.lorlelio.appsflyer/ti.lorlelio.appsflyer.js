exports.id = 'ti.lorlelio.appsflyer';
